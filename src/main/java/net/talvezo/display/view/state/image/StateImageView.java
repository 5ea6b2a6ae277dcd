/*
 * A face part that asks its IndicatorSource for a state id at the drawn time. It loads the
 * matching asset image once and caches it by state id. It then draws the image over a base-colour
 * fill, rotated about the window centre. All configuration comes through setters, which must run
 * before the first enabled draw; setAssetPath supplies the context used to open assets.
 */
package net.talvezo.display.view.state.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.talvezo.display.view.FaceView;
import net.talvezo.display.view.state.source.IndicatorSource;
import net.talvezo.drawing.color.ColorMode;

/**
 * An indicator window: the asset image "state" + id + ".png" of the state that its data source
 * picks, drawn over its base colour at its position and size.
 */
public class StateImageView extends FaceView {

	private StateColors colors;
	private int firstId;
	private int secondId;
	private float angle;
	private boolean enabled;
	private String dataKey;
	private float spacing;
	private Context context;
	private String assetPath;
	private int imageWidth;
	private int imageHeight;
	private float aspectRatio;
	private int x;
	private int y;
	private IndicatorSource dataSource;
	/**
	 * Cache keyed by state id alone and kept for the life of the view.
	 */
	private final Map<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private final Paint windowPaint = new Paint();

	public void setColors(StateColors colors) {
		this.colors = colors;
	}

	public void setStateIds(int firstId, int secondId) {
		this.firstId = firstId;
		this.secondId = secondId;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
	}

	public void setAssetPath(Context context, String assetPath) {
		this.context = context;
		this.assetPath = assetPath;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setAspectRatio(float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setDataSource(IndicatorSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void draw(Canvas canvas, ColorMode mode, Calendar time) {
		// A disabled view returns before touching the data source, the colours or the assets, so
		// those may stay unset.
		if (!enabled) {
			return;
		}
		int state = dataSource.selectState(time, firstId, secondId);
		Bitmap image = images.get(state);
		if (image == null) {
			try {
				// Example: asset path ind and state 2 open ind/state2.png. A missing file surfaces
				// as an IllegalStateException.
				InputStream in = context.getAssets().open(assetPath + "/state" + state + ".png");
				image = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			images.put(state, image);
		}
		// The window starts at (x, y) and measures imageWidth by imageHeight: (10, 20) with 40 by
		// 30 gives 10,20 to 50,50, with centre (30, 35).
		RectF window = new RectF(x, y, x + imageWidth, y + imageHeight);
		canvas.save();
		canvas.rotate(angle, window.centerX(), window.centerY());
		// parseColor throws on text it cannot read. The colour is set on every draw because one
		// paint serves every draw.
		windowPaint.setColor(Color.parseColor(colors.baseColor));
		canvas.drawRect(window, windowPaint);
		// Drawn after the fill, so transparent pixels show the base colour; both draws sit inside
		// the save, so the rotation ends at restore.
		canvas.drawBitmap(image, null, window, IMAGE_PAINT);
		canvas.restore();
	}
}
