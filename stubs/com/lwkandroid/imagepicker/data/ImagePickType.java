// Stand-in for lwkandroid ImagePicker (not served for this support-library app): only the members this app calls.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, MULTI
}
