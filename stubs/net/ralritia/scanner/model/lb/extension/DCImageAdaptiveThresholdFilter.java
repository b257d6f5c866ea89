// Stand-in for a GPU shader filter of the renamed GPUImage library (a renderer): passes the image through.
package net.ralritia.scanner.model.lb.extension;

import net.ralritia.scanner.model.lb.DCImageFilter;

public class DCImageAdaptiveThresholdFilter extends DCImageFilter {
}
