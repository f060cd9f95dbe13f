/*
 * Runnable that passes p_2.a(client) to the a method of p_2.r(client)'s result.
 */
package api.connection;

import com.google.android.gms.common.api.internal.p_2;

/**
 * Listener Notifier
 */
public final class ListenerNotifier implements Runnable 
{
  	private final p_2 client;

  	public ListenerNotifier(p_2 client) 
	{
    	this.client = client;
  	}

  	@Override
  	public final void run() 
	{
    	p_2.r(this.client).a(p_2.a(this.client));
  	}	
}
