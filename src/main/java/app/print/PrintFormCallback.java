package app.print;

import java.util.List;

public interface PrintFormCallback {
    /**
     * Script is untyped Object and inputData is a raw List.
     */
    void deliver(Object script, List inputData, String outputPath);
}
