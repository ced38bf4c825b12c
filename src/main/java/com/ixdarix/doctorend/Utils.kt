/*
 * Supports a pinyin-indexed list with a letter side bar. getFirstLetter turns a pinyin string into
 * its capital initial or "#". sortList orders BasePy entries so that letter initials come before
 * everything else. getLetterList sends the distinct initials to a SideBar in list order. main is a
 * standalone console run of map, distinct and sorted.
 */
package com.ixdarix.doctorend

import com.common.entity.BasePy
import com.orhanobut.logger.Logger
import com.ixdarix.doctorend.wighet.SideBar

import java.util.Collections

/**
 * An empty string throws, because substring(0, 1) needs one character; "zhang" gives "Z" and "3d"
 * gives "#".
 */
fun getFirstLetter(pinyin: String): String {
    val s = pinyin.substring(0, 1).toUpperCase();
    if (!"[A-Z]".toRegex().matches(s)) {
        return "#"
    }
    return s;
}

/**
 * Sorts in place, so the list must be mutable at runtime. Entries whose firstLetter starts with
 * A–Z come first and are ordered by py; the rest follow, also ordered by py. An empty firstLetter
 * throws at [0].
 */
fun sortList(list: List<BasePy>) {
    Collections.sort(list, Comparator<BasePy> { o1, o2 ->
        val o1Char = o1.firstLetter.toUpperCase()[0]
        val o2Char = o2.firstLetter.toUpperCase()[0]
        if (o1Char in 'A'..'Z') {
            if (o2Char in 'A'..'Z') {
                return@Comparator o1.py.compareTo(o2.py)
            } else {
                return@Comparator -1
            }
        } else {
            return@Comparator if (o2Char in 'A'..'Z') 1 else o1.py.compareTo(o2.py)
        }
    })
}

/**
 * Letters keep the list's order, so calling sortList first gives them alphabetically with "#"
 * last; invalidate makes the bar redraw with the new array.
 */
fun getLetterList(pinyinList: List<BasePy>, sideBar: SideBar) {
    val letters: Array<String> =
        pinyinList.map { it.firstLetter }.distinct().toTypedArray()
    Logger.e("${letters.contentToString()}")
    sideBar.setLetters(letters)
    sideBar.invalidate()
}

fun main(args: Array<String>) {
    val list = ArrayList<BasePy>()
    val py1 = BasePy()
    py1.firstLetter = "B"
    py1.py = "but"
    val py2 = BasePy()
    py2.firstLetter = "A"
    py2.py = "alibaba"
    val py3 = BasePy()
    py3.firstLetter = "#"
    py3.py = "alibaba"
    list.add(py3)
    list.add(py1)
    list.add(py1)
    list.add(py1)
    list.add(py2)
    list.add(py2)
    var letters = list.map { it.firstLetter }
    println("$letters")
    letters = letters.distinct()
    println("$letters")
    letters = letters.sorted()
    println("$letters")
}
