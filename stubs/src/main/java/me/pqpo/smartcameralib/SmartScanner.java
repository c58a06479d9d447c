/*
 * Stand-in for SmartCamera (pqpo): the scanner that looks for a card in the preview frames;
 * setPreview asks it to show what it sees. With no camera it gets no frames. Written from the
 * app's calls; no library code.
 */
package me.pqpo.smartcameralib;

public class SmartScanner {
    private boolean preview;

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
