// Stand-in for Material Components: SwipeDismissBehavior, holding its drag helper.
package com.google.android.material.behavior;

import drag.DragHelper;

public class SwipeDismissBehavior {
    public DragHelper viewDragHelper;
}
