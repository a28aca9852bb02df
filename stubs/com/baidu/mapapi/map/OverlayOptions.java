// Stand-in for the Baidu map SDK overlay description.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
