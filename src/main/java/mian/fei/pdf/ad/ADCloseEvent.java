/*
 * Carries no data; AdActivity and AdFragment match it by type to finish a pending video-ad
 * callback.
 */
package mian.fei.pdf.ad;

public class ADCloseEvent {
}
