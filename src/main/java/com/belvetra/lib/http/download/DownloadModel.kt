/*
 * Holds a download URL, optional MD5 value and auto-open flag.
 */
package com.belvetra.lib.http.download

data class DownloadModel(val downloadUrl: String, //下载地址
                         val md5: String?,  //下载md5值
                         val autoEnterUnity: Boolean) //下载完成后是否自动打开unity
