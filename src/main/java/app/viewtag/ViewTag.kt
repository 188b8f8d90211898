/*
 * Stores an AlmanacInfo, or null, as the view's tag under tagKey.
 */
package app.viewtag

import android.view.View

fun View.setViewTag(almanacInfo: AlmanacInfo?) = setTag(tagKey, almanacInfo)
