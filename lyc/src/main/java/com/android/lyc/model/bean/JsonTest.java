/*
 * Declares no fields, methods or constructors beyond the implicit default one.
 */
package com.android.lyc.model.bean;

public class JsonTest {
}
