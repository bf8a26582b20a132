// Stand-in for the Baidu Map SDK, not the vendor's code.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
