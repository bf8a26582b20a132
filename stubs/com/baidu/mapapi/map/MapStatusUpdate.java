// Stand-in for the Baidu Map SDK, not the vendor's code.
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

public final class MapStatusUpdate {
    final UnaryOperator<MapStatus> op;

    MapStatusUpdate(UnaryOperator<MapStatus> op) {
        this.op = op;
    }
}
