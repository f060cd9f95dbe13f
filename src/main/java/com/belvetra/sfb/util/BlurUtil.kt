/*
 * Blurs bitmaps with RenderScript's intrinsic Gaussian blur, and uses that blur to give a view a
 * frosted background made from a drawable resource.
 */
package com.belvetra.sfb.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View

import androidx.core.graphics.drawable.toBitmap

import com.belvetra.lib.base.BaseApplication
import com.belvetra.sfb.R

import androidx.core.content.ContextCompat

object BlurUtil {
    private fun drawableToBitmap(width: Int,height: Int): Bitmap {
        return  Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888)
    }

    //毛玻璃
    fun blurBitmap(bitmap:Bitmap, radius:Float):Bitmap {
        // ARGB_8888 has four 8-bit channels, which matches the U8_4 element the blur script is
        // created with.
        val outputBitmap=Bitmap.createBitmap(bitmap.width,bitmap.height, Bitmap.Config.ARGB_8888);

        val rs= RenderScript.create(BaseApplication.application); //Renderscript上下文

        //创建高斯模糊效果的ScriptIntrinsicBlur
        val scriptIntrinsicBlur= ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //创建Allocation对象
        val tmpIn=Allocation.createFromBitmap(rs,bitmap);
        val tmpOut=Allocation.createFromBitmap(rs,outputBitmap);

        // ScriptIntrinsicBlur accepts a radius above 0 and up to 25. forEach writes the blurred
        // input into tmpOut, and copyTo moves the result into outputBitmap before the context is
        // destroyed.
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.setInput(tmpIn);
        scriptIntrinsicBlur.forEach(tmpOut);

        //将Allocation中的数据复制到输出Bitmap
        tmpOut.copyTo(outputBitmap);
        rs.destroy();
        return outputBitmap
    }

    fun openBlur(view: View, width: Int, height: Int) {
        // The drawable is drawn at the given size, blurred at radius 22 and set as the background,
        // so width and height must be positive.
        val drawable = ContextCompat.getDrawable(BaseApplication.application, R.drawable.translate_round_shap)!!

        val drawable1= BitmapDrawable(blurBitmap(drawable.toBitmap(width,height,Bitmap.Config.ARGB_8888),22f))
        view.background = drawable1
    }

    fun openBlur(bitmap:Bitmap) {
    }

}
