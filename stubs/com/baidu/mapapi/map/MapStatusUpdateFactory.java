// Stand-in for the Baidu Map SDK, not the vendor's code.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(s -> new MapStatus(s.target, s.zoom + 1));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(s -> new MapStatus(s.target, s.zoom - 1));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(s -> new MapStatus(s.target, zoom));
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(s -> new MapStatus(status.target != null ? status.target : s.target,
                Float.isNaN(status.zoom) ? s.zoom : status.zoom));
    }
}
