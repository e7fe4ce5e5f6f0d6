/*
 * Marker type that every model in MultiTypeAdapter's list must implement.
 */
package com.talviren.commonlib.widget.recycleview.multitype

 interface MultiType
