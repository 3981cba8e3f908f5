/* Stand-in for the EasyNavigation library's Anim (library not served): the animation a tab icon plays when it is selected. */
package com.next.easynavigation.constant;

public enum Anim {
    /** The icon drops in from above and bounces to rest. */
    Landing
}
