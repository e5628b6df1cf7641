/*
 * Declares a public class with no members, state or behavior.
 */
package com.priviro.masterexcel_advance;

public class XmlParser {
}
