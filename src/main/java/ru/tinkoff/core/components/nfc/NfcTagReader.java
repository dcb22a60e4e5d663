/*
 * Contract for a closeable NFC component that handles each discovered tag and may throw
 * IOException.
 */
package ru.tinkoff.core.components.nfc;

import android.nfc.Tag;

import java.io.Closeable;
import java.io.IOException;

public interface NfcTagReader extends Closeable, NfcComponent {

    void onTagDiscovered(Tag tag) throws IOException;
}
