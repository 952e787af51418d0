/*
 * Draws a modal window whose frame comes from one image with nine frames: corners 0, 2, 6 and 8,
 * edges 1, 3, 5 and 7, and centre 4. Optional decorations sit on each edge, followed by a centred
 * header and word-wrapped body text. resize keeps child widgets at their ix/iy offsets from the
 * dialog origin. The frame is drawn in device pixels by temporarily overwriting the geometry
 * fields and the virtual screen size, which are restored before text is drawn.
 */
package com.cylenor.catchupch;

class CDialog extends Window {
	
	c_Image image = null;
	c_Image tileUp = null;
	c_Image tileDown = null;
	c_Image tileLeft = null;
	c_Image tileRight = null;
	int tileWidth = 0;
	int tileUpWidth = 0;
	int tileDownWidth = 0;
	int tileHeight = 0;
	int tileLeftHeight = 0;
	int tileRightHeight = 0;
		
	c_BitmapFont headerFont = null;
	CColor headerColor = null;
	String dialogHeader = "";
	
	c_BitmapFont linesFont = null;
	CColor linesColor = null;
	c_CRect contentInsets = new c_CRect().m_new2();
	String dialogLines = "";

	int isDown = 0;
	int draggable = 1;

	@Override
	public CDialog init() {
		super.init();

		modal = 1;
		return this;
	}

	public int setImage(c_Image _image) {
		image = _image;
		return 0;
	}

	@Override
	public int resize(int _x, int _y, int _w, int _h) {
		if (image != null) {
			image.p_Width();
			image.p_Height();
		}
		super.resize(_x, _y, _w, _h);

		// Children stay fixed relative to the dialog. Example: a dialog at x 100 and a child with
		// ix 10 places the child at 110.
		for(WidgetEnumerator e = widgets.objectEnumerator();e.hasNext();) {			
			Widget i = e.nextObject();
			i.setPosition(i.ix + _x, i.iy + _y);
		}

		return 0;
	}

	public int centerToScreen() {
		// Example: virtual width 800 and dialog width 300 give x 250.
		int x = StdGlobals.virtualDeviceWidth / 2 - (width / 2);
		int y = StdGlobals.virtualDeviceHeight / 2 - (height / 2);
		resize(x, y, width, height);
		return 0;
	}

	@Override
	public int addedToManager() {
		// Re-running resize with the current geometry places the children once the dialog joins
		// the manager.
		resize((int) x, (int) y, width, height);
		return 0;
	}

	@Override
	public int draw() {
		StdGlobals.pushGraphicsState();

		bb_graphics.g_SetBlend(0);
		bb_graphics.g_SetColor(255, 255, 255);

		int w;
		int h;
		int oldWidth;
		int oldHeight;
		int oldX;
		int oldY;
		int oldVirtualWidth;
		int oldVirtualHeight;

		if (image != null) {
			StdGlobals.pushGraphicsState();

			StdGlobals.resetMatrix();

			// Geometry is saved because it is replaced by scaled device-pixel values below. Every
			// field must be restored before the text is drawn, or the layout would stay scaled.
			oldWidth = width;
			oldHeight = height;
			oldX = (int) x;
			oldY = (int) y;

			// draw the frame in device pixels
			width = (int) (float) Math.floor(width * StdGlobals.getFitScaleX());
			height = (int) (float) Math.floor(height * StdGlobals.getFitScaleY());
			x = (float) Math.floor(x * StdGlobals.getFitScaleX());
			y = (float) Math.floor(y * StdGlobals.getFitScaleY());
			oldVirtualWidth = StdGlobals.virtualDeviceWidth;
			oldVirtualHeight = StdGlobals.virtualDeviceHeight;
			// The virtual screen size is set to the real device size while the frame is drawn,
			// then restored after the edges.
			StdGlobals.virtualDeviceWidth = bb_graphics.g_DeviceWidth();
			StdGlobals.virtualDeviceHeight = bb_graphics.g_DeviceHeight();
			StdGlobals.setOrigin(x, y);
			w = image.p_Width();
			h = image.p_Height();
			// Corners larger than a third of the frame shrink to half of it so opposite corners
			// cannot overlap. Example: width 60 and w 25 give 75 > 60, so w becomes 30.
			if (w * 3 > width) {
				w = width / 2;
			}
			if (h * 3 > height) {
				h = height / 2;
			}

			StdGlobals.setViewport(x, y, w + 1, h + 1);
			StdGlobals.imageDraw(image, 0, 0, 0);
			StdGlobals.setViewport(x, y + (height - h), w + 1, h);
			// The far corners are shifted back by the clipped amount, so the image's outer edge
			// lines up with the frame's edge.
			StdGlobals.imageDraw(image, 0, height - h - (image.p_Height() - h), 6);
			StdGlobals.setViewport(x + (width - w), y + (height - h), w + 1, h);
			StdGlobals.imageDraw(image, width - w - (image.p_Width() - w), height - h - (image.p_Height() - h), 8);
			StdGlobals.setViewport(x + (width - w), y, w, h + 1);
			StdGlobals.imageDraw(image, width - w - (image.p_Width() - w), 0, 2);
			// The edges and centre use the full frame size. tileImage repeats each frame inside a
			// viewport spanning the gap between corners.
			w = image.p_Width();
			h = image.p_Height();
			StdGlobals.setOrigin(0, 0);
			StdGlobals.setViewport(x, y + h, w + 1, height - h * 2);
			StdGlobals.tileImage(image, x, y, 3);
			StdGlobals.setViewport(x - w + width, y + h, w, height - h * 2);
			StdGlobals.tileImage(image, x - w + width, y, 5);
			StdGlobals.setViewport(x + w, y, width - w * 2, h + 1);
			StdGlobals.tileImage(image, x, y, 1);
			StdGlobals.setViewport(x + w, y + height - h, width - w * 2, h);
			StdGlobals.tileImage(image, x, y + height - h, 7);
			StdGlobals.setViewport(x + w, y + h, width - w * 2, height - h * 2);
			StdGlobals.tileImage(image, x, y, 4);
			StdGlobals.virtualDeviceWidth = oldVirtualWidth;
			StdGlobals.virtualDeviceHeight = oldVirtualHeight;
			width = oldWidth;
			height = oldHeight;
			x = oldX;
			y = oldY;
			StdGlobals.popGraphicsState();
		}

		StdGlobals.pushGraphicsState();
		StdGlobals.setViewport(0, 0, StdGlobals.virtualDeviceWidth, StdGlobals.virtualDeviceHeight);
		StdGlobals.setOrigin(x, y);
		if (tileUp != null) {
			// A decoration appears only when the edge between the corners is longer than the
			// decoration itself.
			if (width - tileWidth * 2 > tileUpWidth) {
				StdGlobals.imageDraw(tileUp, width / 2 - tileUp.p_Width() / 2, 0, 0);
			}
		}
		if (tileDown != null) {
			if (width - tileWidth * 2 > tileDownWidth) {
				StdGlobals.imageDraw(tileDown, width / 2 - tileDown.p_Width() / 2, height, 0);
			}
		}
		if (tileLeft != null) {
			if (height - tileHeight * 2 > tileLeftHeight) {
				StdGlobals.imageDraw(tileLeft, 0, height / 2 - tileLeft.p_Height() / 2, 0);
			}
		}
		if (tileRight != null) {
			if (height - tileHeight * 2 > tileRightHeight) {
				StdGlobals.imageDraw(tileRight, width - tileRight.p_Width(), height / 2 - tileRight.p_Height() / 2, 0);
			}
		}
		StdGlobals.popGraphicsState();

		bb_FontClass.g_SetImageFont(headerFont);
		StdGlobals.setOrigin(0, 0);

		if (headerColor != null) {
			headerColor.set();
		}
		// The header is centred across the width, just below the top frame border (0 when there is
		// no image).
		bb_FontClass.g_TextDraw(dialogHeader, width / 2 - bb_FontClass.g_TextWidth(dialogHeader) / 2 + x, (image != null ? image.p_Height() : 0) + y);
		bb_FontClass.g_SetImageFont(linesFont);

		if (linesColor != null) {
			linesColor.set();
		}
		
		int dy = 0;
		// The body moves down by the header font height plus 5 only when there is a header.
		if(dialogHeader.length() != 0) {
			dy = headerFont.p_GetFontHeight() + 5;
		}
		// The wrap width is the dialog width minus the left (m_x) and right (m_width) insets.
		StdGlobals.writeWordWrapped(x + contentInsets.m_x, y + dy + (image != null ? image.p_Height() : 0), dialogLines, (int) (width - contentInsets.m_x - contentInsets.m_width), 1, 1);

		StdGlobals.popGraphicsState();
		return 0;
	}

	@Override
	public int update(float dt) {
		return 0;
	}

	@Override
	public int mouseUp(int button) {
		isDown = 0;
		return 0;
	}

	@Override
	public int mouseDown(int button) {
		if (button == 1) {
			// isDown is only set for button 1, and only when the dialog is draggable.
			if (draggable != 0) {
				isDown = 1;
			}
		}
		return 0;
	}

	@Override
	public int setHided(int hide) {
		super.setHided(hide);
		return 0;
	}

}
