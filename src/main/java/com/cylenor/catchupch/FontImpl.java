/*
 * Empty Font implementation; init only returns the same instance.
 */
package com.cylenor.catchupch;

class FontImpl implements Font
{
	public FontImpl()
	{
	}

	public FontImpl init()
	{
		return this;
	}
}
