/*
 * Contract for reading and writing drawing attributes: alpha, color, blend mode, color filter,
 * filter quality, shader, path effect and stroke settings. Color is passed as a long, while blend
 * mode, filter quality, stroke cap, stroke join and style are int codes.
 */
package app.render;

import android.graphics.Paint;
import android.graphics.Shader;

public interface RenderState {
    public abstract float getAlpha();

    public abstract int getBlendMode();

    public abstract long getColor();

    public abstract ColorFilter getColorFilter();

    public abstract int getFilterQuality();

    /**
     * Read-only here: no setPaint is declared.
     */
    public abstract Paint getPaint();

    public abstract PathEffect getPathEffect();

    public abstract Shader getShader();

    public abstract float getStrokeMiter();

    public abstract int getStrokeCap();

    public abstract float getStrokeWidth();

    public abstract int getStyle();

    void setAlpha(float alpha);

    void setBlendMode(int blendMode);

    void setColor(long color);

    void setColorFilter(ColorFilter colorFilter);

    void setFilterQuality(int filterQuality);

    void setPathEffect(PathEffect pathEffect);

    void setShader(Shader shader);

    void setStrokeCap(int strokeCap);

    /**
     * Stroke join can be set but has no getter in this interface.
     */
    void setStrokeJoin(int strokeJoin);

    void setStrokeMiter(float strokeMiter);

    void setStrokeWidth(float strokeWidth);

    void setStyle(int style);
}
