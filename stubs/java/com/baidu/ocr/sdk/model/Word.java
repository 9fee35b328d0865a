// Stand-in for the Baidu OCR SDK: a recognised line (the SDK adds its position; tesseract's plain
// output has none); see README.
package com.baidu.ocr.sdk.model;

public class Word extends WordSimple {
}
