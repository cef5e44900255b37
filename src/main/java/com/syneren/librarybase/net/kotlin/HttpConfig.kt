/*
 * Exposes four mutable base addresses as static fields through @JvmField, so Java callers can read
 * and reassign them without going through Companion.
 */
package com.syneren.librarybase.net.kotlin

class HttpConfig {
    companion object {
        //base url
        @JvmField
        var BASE_URL : String = "https://ai.campus.example"
        @JvmField
        var IMAGE_UPLOAD_BASE_URL : String = "https://ai.campus.example"
        @JvmField
        var PUSH_BASE_URL : String = "http://203.0.113.10"
        @JvmField
        var MICRO_APPLICATION_BASE_URL : String = "https://ai.campus.example"
    }
}
