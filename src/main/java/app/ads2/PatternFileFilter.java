/*
 * Accepts a file name only when NAME_PATTERN matches the whole name and ignores the directory, so
 * one shared instance serves every caller.
 */
package app.ads2;

import java.io.File;
import java.io.FilenameFilter;

public final class PatternFileFilter implements FilenameFilter
{
	public static final PatternFileFilter instance = new PatternFileFilter();

	@Override
	public final boolean accept(File file, String str)
	{
		return FileNamePatterns.NAME_PATTERN.matcher(str).matches();
	}
}
