/*
 * Adds a list of code-and-name entries as the content payload on top of what BaseEntity declares.
 */
package com.syneren.librarybase.net.entity.home;

import com.google.gson.annotations.SerializedName;
import com.syneren.librarybase.net.entity.BaseEntity;

import java.util.List;

public class ContentListEntity extends BaseEntity {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * Gson reads and writes the JSON key code into codeX, so the Java accessors say codeX
         * while the wire name stays code.
         */
        @SerializedName("code")
        private String codeX;
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
