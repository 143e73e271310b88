// Stand-in for the Mindev PDF viewer (com.mindev.mindev_pdfviewer.MindevPDFViewer): a plain view, only a binding names it.
package com.mindev.mindev_pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MindevPDFViewer extends FrameLayout {

    public MindevPDFViewer(Context context) {
        super(context);
    }

    public MindevPDFViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
