/*
 * Private holder for one nullable, replaceable output File reference.
 */
package com.tech.moodnote.ktx

import java.io.File

private class OutputFileTaker(
    /**
     * 持有的输出文件
     */
    var file: File? = null
)
