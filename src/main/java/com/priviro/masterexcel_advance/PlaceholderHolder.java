/*
 * Empty package-private class with no fields or methods.
 */
package com.priviro.masterexcel_advance;

class PlaceholderHolder {


}
