/*
 * Builds alphabetical index data for items whose isCloseable() is true. Each description is
 * converted character by character to upper-case pinyin and stored as the subtitle. The subtitle's
 * first letter becomes the label, or "#" when it is not A-Z, and the list is then sorted in place.
 * sortItems runs the pinyin and label steps itself before sorting. collectIndexTitles only reads
 * existing labels, so it belongs after sortItems or markFirstLetters. Items that are not closeable
 * keep their subtitle and label untouched.
 */
package com.syneren.librarybase.view.indexsort;

import com.github.promeg.pinyinhelper.Pinyin;

import com.syneren.librarybase.view.item.SubtitledTabItem;

import java.util.Collections;
import java.util.List;

/**
 * 索引处理实现类
 */
public class IndexProcessorImpl implements IndexProcessor {

    @Override
    public IndexProcessor markFirstLetters(List<? extends SubtitledTabItem> items) {
        if (null == items || items.isEmpty()) {
            return this;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            SubtitledTabItem item = items.get(i);
            if (item.isCloseable()) {
                // An empty subtitle gives an empty title, which fails the match and gets "#". A
                // subtitle starting with a digit also gets "#".
                String title = item.getSubtitle().isEmpty() ? "" : item.getSubtitle().substring(0, 1);
                if (title.matches("[A-Z]")){
                    item.setLabel(title);
                }else {
                    item.setLabel("#");
                }
            }
        }
        return this;
    }

    @Override
    public IndexProcessor sortItems(List<? extends SubtitledTabItem> items) {
        // Any exception thrown by conversion, labelling or the comparator is caught and ignored,
        // and the call still returns this.
        try {
            if (null == items || items.isEmpty()) {
                return this;
            }
            convertToPinyin(items);
            markFirstLetters(items);
            // Non-closeable items come first and "#" items after lettered ones; items in the same
            // group sort by subtitle.
            Collections.sort(items, (lhs, rhs) -> {
                if (!lhs.isCloseable()) {
                    // Two non-closeable items compare as equal, and Collections.sort is stable, so
                    // they keep their original relative order.
                    return rhs.isCloseable() ? -1 : 0;
                }
                if (!rhs.isCloseable()) {
                    return 1;
                }
                if (lhs.getLabel().equals("#")){
                    return rhs.getLabel().equals("#") ? lhs.getSubtitle().compareTo(rhs.getSubtitle()) : 1;
                }
                if (rhs.getLabel().equals("#")){
                    return -1;
                }
                return lhs.getSubtitle().compareTo(rhs.getSubtitle());
            });
        } catch (Exception e) {
            // 忽略排序异常
        }
        return this;
    }

    @Override
    public IndexProcessor convertToPinyin(List<? extends SubtitledTabItem> items) {
        if (null == items || items.isEmpty()) {
            return this;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            SubtitledTabItem item = items.get(i);
            StringBuilder builder = new StringBuilder();
            if (item.isCloseable()) {
                String description = item.getDescription();
                for (int j = 0; j < description.length(); j++) {
                    char c = description.charAt(j);
                    // Each character's pinyin is upper-cased and appended with no separator. For
                    // example, 张三 gives ZHANGSAN, whose first letter Z later becomes the label.
                    String str = Pinyin.toPinyin(c).toUpperCase();
                    builder.append(str);
                }
                item.setSubtitle(builder.toString());
            }
        }
        return this;
    }

    @Override
    public IndexProcessor collectIndexTitles(List<? extends SubtitledTabItem> items, List<String> indexTitleList) {
        if (null == items || items.isEmpty()) {
            return this;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            SubtitledTabItem item = items.get(i);
            String label = item.getLabel();
            // Labels are appended in first-seen order and skipped if already present, so the order
            // of indexTitleList follows the order of the items.
            if (!indexTitleList.contains(label)) {
                indexTitleList.add(label);
            }
        }
        return this;
    }
}
