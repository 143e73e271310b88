// Stand-in for pdfium-android (com.shockwave.pdfium.PdfiumCore), whose native library loads on Android only: the
// page count and page sizes (in pixels at the screen density, as pdfium gives them) are read with PDFBox; pages are
// not rendered, and there are no links, bookmarks or metadata.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PdfiumCore {

    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            return newDocument(PDDocument.load(in, password), dpi);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return newDocument(PDDocument.load(data, password), dpi);
    }

    private static PdfDocument newDocument(PDDocument document, int dpi) throws IOException {
        try (PDDocument doc = document) {
            List<Size> sizes = new ArrayList<>();
            for (PDPage page : doc.getPages()) {
                PDRectangle box = page.getCropBox();
                sizes.add(new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72)));
            }
            return new PdfDocument(sizes);
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return doc.pageSizes.get(index);
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        // Gives back the index as the page handle; the library opens a native page here.
        return pageIndex;
    }

    /**
     * Draws nothing, so the bitmap keeps what it held; the library renders the page into it.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /**
     * Returns the rect unmapped, where the library maps page coordinates to the device.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 RectF rect) {
        return rect;
    }

    public void closeDocument(PdfDocument doc) {
    }
}
