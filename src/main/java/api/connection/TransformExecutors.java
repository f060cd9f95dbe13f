/*
 * Holds one shared executor for transform work.
 */
package api.connection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.LabeledThreadFactory;

/**
 * Transform Executors
 */
public final class TransformExecutors
{
	 /**
	  * With core size 0 and an unbounded queue, tasks run one at a time on a single thread that
	  * exits after 60 idle seconds.
	  */
	 private static final ExecutorService executor = new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new LabeledThreadFactory("GAC_Transform"));
	
	public static ExecutorService getExecutor() 
	{
		return executor;
	}
}
