package app.print;

import com.elmelin.printforms.entity.Element;

import java.util.List;

public interface PrintFormCallback {
    /**
     * Script is untyped Object; inputData holds the print form's elements.
     */
    void deliver(Object script, List<Element> inputData, String outputPath);
}
