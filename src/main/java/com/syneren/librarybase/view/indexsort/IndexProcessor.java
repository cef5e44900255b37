/*
 * Declares the steps that turn a list of items into indexed, sorted order. Each step returns an
 * IndexProcessor so calls can be chained.
 */
package com.syneren.librarybase.view.indexsort;

import com.syneren.librarybase.view.item.SubtitledTabItem;

import java.util.List;

/**
 * 索引处理接口
 */
public interface IndexProcessor {
    IndexProcessor markFirstLetters(List<? extends SubtitledTabItem> items);

    IndexProcessor collectIndexTitles(List<? extends SubtitledTabItem> items, List<String> indexTitleList);

    IndexProcessor sortItems(List<? extends SubtitledTabItem> items);

    IndexProcessor convertToPinyin(List<? extends SubtitledTabItem> items);
}
