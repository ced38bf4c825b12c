/*
 * Stands on its own rather than extending BaseBean and holds one record: type, title, content,
 * addtime, create_time, url, ext, a message id, an int source, a count and a hasRead flag. Every
 * field except addtime has both a getter and a setter, so instances are built and changed piece by
 * piece. Nothing checks the fields for consistency with each other.
 */
package com.common.bean;

public class NotificationBean {

    private String type;
    private String title;
    private String content;
    private int addtime;
    private String create_time;
    private String url;
    private String ext;
    /**
     * message_id is a String, so ids must be compared with equals, not ==.
     */
    private String message_id;
    private int source;
    private int count;
    /**
     * hasRead starts false and changes only through setHasRead. count is a separate int and is not
     * derived from hasRead.
     */
    private boolean hasRead;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }
}
