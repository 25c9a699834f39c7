package com.evvalia.android.entity;

/**
 * A banner image.
 */
public class Img {
}
