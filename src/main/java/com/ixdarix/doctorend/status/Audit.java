package com.ixdarix.doctorend.status;

/**
 * 按医生认证状态显示不同的页面内容
 */
public interface Audit {
    // 未认证（含认证被拒绝）
    void unverified();

    // 认证审核中
    void inReview();

    // 通过认证
    void passVerification();

    // 未登录
    void notLogin();
}
