/*
 * One snapshot of drawing settings: blend, alpha, colour, viewport, matrix, font, scale and
 * rotation. The static stack and depth are shared by all snapshots.
 */
package com.cylenor.catchupch;

class GraphicsState
{
	int blend;
	float alpha;
	float[] color;
	float[] viewport;
	float[] matrix;
	c_BitmapFont font;
	float scaleX;
	float scaleY;
	float rotateAngle;

	public GraphicsState()
	{
		blend = 0;
		alpha = 0;
		color = new float[0];
		viewport = new float[0];
		matrix = new float[0];
		font = null;
		scaleX = 0;
		scaleY = 0;
		rotateAngle = 0;
	}

	public GraphicsState init()
	{
		return this;
	}
	static Stack stack;
	static int depth;
}
