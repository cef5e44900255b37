/*
 * Prints a PDF file through the Android print framework. printPdf asks the system PrintManager to
 * start a color job driven by PdfPrintAdapter. The framework first calls onLayout, which renders
 * each page of the file into a bitmap kept in pageBitmaps and reports the page count. It then
 * calls onWrite, which builds a new PDF with one A4-sized page per requested page, draws the
 * matching bitmap scaled to the page width, and streams the result to the descriptor the framework
 * supplies. onWrite depends on the bitmaps, page size and count left by the latest onLayout.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.andy.mvvmhabit.util.LogUtils;

public class PdfPrintHelper {

    /**
     * Lazy holder. The JVM creates the single instance the first time getInstance reads this
     * class, with no explicit locking.
     */
    private static class InstanceHolder {
        private static final PdfPrintHelper instance = new PdfPrintHelper();

        private InstanceHolder() {
        }
    }

    public static PdfPrintHelper getInstance() {
        return PdfPrintHelper.InstanceHolder.instance;
    }

    private PdfPrintHelper() {
    }

    /**
     * @param context  主界面
     * @param filePath 文件绝对路径
     */
    public void printPdf(Context context, String filePath) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        // Only the color mode is preset. Media size and the other attributes are left for the user
        // to choose in the print dialog.
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_COLOR);  //彩色
        // The first argument is the job name shown in the print queue.
        printManager.print("test pdf print", new PdfPrintAdapter(context, filePath), builder.build());
    }

    /**
     * 内部类，实现 onLayout, onWrite 的打印适配器
     */
    class PdfPrintAdapter extends PrintDocumentAdapter {


        private Context context;
        private PdfDocument pdfDocument;
        private PrintAttributes printAttributes;

        /**
         * Target page size in points (1/72 inch). It is computed in each onLayout and used for
         * every page written.
         */
        private int pageHeight;
        private int pageWidth;

        //总页数
        private int pageCount = 1;

        //pdf文件的绝对路径
        private String filePath;

        //保存pdf的每一页转换成的位图
        private List<Bitmap> pageBitmaps;


        public PdfPrintAdapter(Context context, String filePath) {
            this.context = context;
            this.filePath = filePath;
        }

        /**
         * 判断是否包含
         */
        private boolean isPageInRange(PageRange[] pageRanges, int page) {
            // PageRange bounds are zero-based and inclusive. With a single range 0–2, pages 0, 1
            // and 2 match and page 3 does not. PageRange.ALL_PAGES spans 0 to Integer.MAX_VALUE,
            // so it matches every page.
            for (int i = 0; i < pageRanges.length; i++) {
                if ((page >= pageRanges[i].getStart()) && (page <= pageRanges[i].getEnd()))
                    return true;
            }
            return false;
        }


        /**
         * 这里同步进行渲染
         * 渲染：把每一页的PDF转成成位图，放入到数组中
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback
                , Bundle bundle) {
            // Layout can run again when the user changes settings, so the document from an earlier
            // pass is closed before a new one is made for the new attributes.
            if (pdfDocument != null)
                pdfDocument.close();
            pdfDocument = new PrintedPdfDocument(context, newAttributes);
            printAttributes = newAttributes;

            //按A4尺寸计算页面的长宽（单位：1/72英寸）
            pageHeight =
                    newAttributes.getMediaSize().ISO_A4.getHeightMils() * 72 / 1000;
            // ISO_A4 is a static MediaSize constant, so the size is always A4 whatever media the
            // user picks. With integer division, 8270 mils wide gives 8270 * 72 / 1000 = 595
            // points, and the 11690-mil height above gives 841.
            pageWidth =
                    newAttributes.getMediaSize().ISO_A4.getWidthMils() * 72 / 1000;


            //取消
            if (cancellationSignal.isCanceled()) {
                // Checked here, after the document is reset and before any file work.
                layoutResultCallback.onLayoutCancelled();
                return;
            }


            ParcelFileDescriptor pdfDescriptor = null;
            try {
                // A missing file throws FileNotFoundException, caught below, and the layout fails.
                pdfDescriptor =
                        ParcelFileDescriptor.open(new File(filePath),
                                ParcelFileDescriptor.MODE_READ_ONLY);

                //使用PdfRender.Page.render()将Page里的内容转换为Bitmap
                PdfRenderer pdfRenderer = null;
                if (pdfDescriptor != null) {
                    pdfRenderer = new PdfRenderer(pdfDescriptor);
                }

                //页数组，用于存放PDF的每一页转换后的Bitmap
                pageBitmaps = new ArrayList<Bitmap>();

                PdfRenderer.Page currentPage = null;
                if (pdfRenderer.getPageCount() > 0) {
                    pageCount = pdfRenderer.getPageCount();
                    for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                        // PdfRenderer allows only one open page at a time, so the previous page
                        // must be closed before the next is opened.
                        if (currentPage != null)  //先关闭上一页
                            currentPage.close();
                        currentPage = pdfRenderer.openPage(i);
                        // The bitmap is twice the page's point size, for sharper output. A 595 x
                        // 842 point page gives a 1190 x 1684 ARGB_8888 bitmap of about 8 MB, and
                        // every page's bitmap stays referenced until the next layout replaces the
                        // list.
                        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth() * 2
                                , currentPage.getHeight() * 2
                                , Bitmap.Config.ARGB_8888);

                        //矩阵， 目前设为null
                        Matrix matrix = null;
                        //渲染模式
                        int renderMode = PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY;

                        // With no clip and no matrix, the renderer fits the whole page onto the
                        // bitmap, so each bitmap holds one complete page.
                        currentPage.render(bitmap, null, matrix, renderMode);
                        pageBitmaps.add(bitmap);
                    }
                }
                //关闭最后一页
                if (currentPage != null)
                    currentPage.close();
                //关闭Pdf文件描述。
                if (pdfDescriptor != null)
                    pdfDescriptor.close();
                //关闭Pdf渲染器
                pdfRenderer.close();

            } catch (IOException e) {
                LogUtils.logObject(e.toString());
                e.printStackTrace();
                // The descriptor is closed here as well, because the close calls in the try block
                // are skipped once the exception is thrown.
                if (pdfDescriptor != null) {
                    try {
                        pdfDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                layoutResultCallback.onLayoutFailed(e.toString());
                return;
            }


            //总页面页数
            if (pageCount > 0) {
                // The document name joins the current time in milliseconds with .pdf, so each
                // layout reports a new name.
                PrintDocumentInfo.Builder builder =
                        new PrintDocumentInfo.Builder(System.currentTimeMillis() + ".pdf")
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .setPageCount(pageCount);
                PrintDocumentInfo info = builder.build();

                // true marks the layout as changed, which tells the framework the content must be
                // written again.
                layoutResultCallback.onLayoutFinished(info, true);
            } else {
                layoutResultCallback.onLayoutFailed("Page count is zero.");
            }
        }


        @Override
        public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor
                , CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {

            // This is null when an earlier write or cancel has already closed and cleared the
            // document.
            if (pdfDocument == null)
                pdfDocument = new PrintedPdfDocument(context, printAttributes);

            //逐页
            for (int i = 0; i < pageCount; i++) {
                // Pages outside the requested ranges are skipped, but each written page keeps its
                // source index i as its page number.
                if (isPageInRange(pageRanges, i)) {
                    //获得PDF 一页的信息
                    PdfDocument.PageInfo pageInfo =
                            new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
                    // Each startPage must be matched by finishPage before the next page starts,
                    // since a PdfDocument allows only one open page at a time.
                    PdfDocument.Page page = pdfDocument.startPage(pageInfo);

                    //取消
                    if (cancellationSignal.isCanceled()) {
                        // Checked once per written page. On cancel, the partly built document is
                        // closed and cleared so the next write starts fresh.
                        writeResultCallback.onWriteCancelled();
                        pdfDocument.close();
                        pdfDocument = null;
                        return;
                    }

                    //画页面（这里的PDF转换成Bitmap贴到页面上）
                    drawPage(page, i);

                    pdfDocument.finishPage(page);

                }
            }

            // Once this try block finishes, the document is closed and dropped, so another write
            // builds a new one from the last layout's attributes.
            try {

                //输出流：描述符
                FileOutputStream fos = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                //写出PdfDocument
                pdfDocument.writeTo(fos);
            } catch (IOException e) {
                writeResultCallback.onWriteFailed(e.toString());
                return;
            } finally {
                pdfDocument.close();
                pdfDocument = null;
            }
            // Reports back the ranges the framework asked for, which are the pages written in the
            // loop above.
            writeResultCallback.onWriteFinished(pageRanges);
        }

        /**
         * Scales bitmap i uniformly by the page width over the bitmap width, keeping its aspect
         * ratio. For example, a 1190-pixel-wide bitmap on a 595-point page gives 0.5.
         */
        private void drawPage(PdfDocument.Page page, int i) {
            Canvas canvas = page.getCanvas();
            // units are in points (1/72 of an inch)

            if(pageBitmaps != null){
                Paint paint = new Paint();
                Bitmap bitmap = pageBitmaps.get(i);
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // 为了显示完整PDF的一页，按页面的宽度对图片放大和缩小
                float scale = (float)pageWidth/bitmapWidth;
                Matrix matrix = new Matrix();
                matrix.postScale(scale,scale);
                canvas.drawBitmap(bitmap, matrix, paint);
            }
            return;
        }
    }
}
