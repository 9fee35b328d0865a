// Stand-in for the Baidu OCR SDK: the recognised lines of one image; see README.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<Word> wordList = new ArrayList<>();

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public void addWord(Word word) {
        wordList.add(word);
    }
}
