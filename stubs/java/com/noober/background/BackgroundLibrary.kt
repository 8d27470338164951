// Stand-in for the noober BackgroundLibrary entry point (not served by Maven).
package com.noober.background

import android.content.Context

object BackgroundLibrary {
    /**
     * The real library installs a layout-inflater factory that reads bl_* attributes. The app's
     * layouts carry no bl_* attributes and the BL views here are plain views, so there is nothing
     * to install; backgrounds are set in code through DrawableCreator.
     */
    @JvmStatic
    fun inject(context: Context?) {
    }
}
