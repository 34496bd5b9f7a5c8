/*
 * Carries no data; AdActivity and AdFragment clear their isShowDialog flag when it arrives.
 */
package mian.fei.pdf.ad;

public class ADDialogCloseEvent {
}
