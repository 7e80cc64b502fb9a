/*
 * Plain stand-in for a Flutter view type; Flutter is not rebuilt here.
 */
package io.flutter.view;

public class e_2 {
}
