// Stand-in for Baidu OCR UI's CameraNativeHelper (com.baidu.ocr.ui.camera): the native scan helper,
// which this stand-in never loads, so releasing it frees nothing.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {
    private CameraNativeHelper() {
    }

    public static void release() {
    }
}
