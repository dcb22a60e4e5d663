/*
 * Draws a PrintForm onto a Canvas with a Paint, returning ElementLayout entries; render may throw
 * any Exception.
 */
package app.print;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.elmelin.printforms.entity.PrintForm;

import java.util.List;

public interface PrintFormRenderer {
    List<ElementLayout> render(PrintForm printForm, Paint paint, Canvas canvas, String filePath) throws Exception;
}
