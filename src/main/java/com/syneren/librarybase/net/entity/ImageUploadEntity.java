/*
 * Reply to an image upload: a list of results, each carrying one url.
 */
package com.syneren.librarybase.net.entity;

import java.util.List;

public class ImageUploadEntity {

    /**
     * Stays null if never set, so callers check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One entry per uploaded image; it is static so it needs no outer instance.
     */
    public static class ResultBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
