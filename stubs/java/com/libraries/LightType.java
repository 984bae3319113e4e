// Stand-in for GuideView's LightType: the shape of the hole lit around the guided view.
package com.libraries;

public enum LightType {
    Circle, Rectangle
}
