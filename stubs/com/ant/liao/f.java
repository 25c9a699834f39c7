// Stand-in for the GifView library's obfuscated image-type enum (com.ant.liao.f): how the GIF shows while loading.
package com.ant.liao;

public enum f {
	COVER
}
