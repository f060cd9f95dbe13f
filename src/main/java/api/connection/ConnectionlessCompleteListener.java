/*
 * Completion listener that turns a finished availability task into a map of results keyed by
 * ClientKey and stores it on an r0_2 manager under the lock from r0_2.l. Success maps every client
 * to ConnectionResult.A, an AvailabilityException supplies results per client, and any other
 * failure gives an empty map and code 8. It then merges C's map if present, picks the next step by
 * whether D is null, and signals H.
 */
package api.connection;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.api.internal.r0_2;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import completion.CompletionListener;

/**
 * Connectionless Complete Listener
 */
public final class ConnectionlessCompleteListener implements CompletionListener<Map<ClientKey<?>, String>> 
{

	private final r0_2 manager;
	
	/**
	 * Records the per-API connection results once the availability task finishes.
	 */
	@Override
	public final void onComplete(@NonNull com.google.android.gms.tasks.c<Map<ClientKey<?>, String>> task)
	{
		r0_2.l(manager).lock();
		try 
		{
			// If x is false the result is dropped and H is not signalled; finally still releases
			// the lock.
			if (!r0_2.x(manager)) 
				return; 
			if (task.v()) 
			{
				// The map is presized to the client count from y.
				r0_2.k(manager, new ArrayMap(r0_2.y(manager).size()));
				for (q0_2 client : (Collection<q0_2>) r0_2.y(manager).values())
					r0_2.z(manager).put(client.w(), ConnectionResult.A); 
			} 
			else if (task.q() instanceof AvailabilityException) 
			{
				AvailabilityException exception = (AvailabilityException)task.q();
				if (r0_2.A(manager)) 
				{
					r0_2.k(manager, new ArrayMap(r0_2.y(manager).size()));
					for (q0_2 client : (Collection<q0_2>) r0_2.y(manager).values()) 
					{
						ClientKey<?> apiKey = client.w();
						ConnectionResult result = exception.getConnectionResult(client);
						// When p returns true for a client and its result, code 16 is stored
						// instead of the exception's result.
						if (r0_2.p(manager, client, result)) 
							r0_2.z(manager).put(apiKey, new ConnectionResult(16)); 
						else 
							r0_2.z(manager).put(apiKey, result);
                    		}
				} else  {
					// When A is false, the exception's own map from zaj is used as is.
					r0_2.k(manager, exception.zaj());
				} 
				r0_2.c(manager, r0_2.B(manager));
			} else  {
				Log.e("ConnectionlessGAC", "Unexpected availability exception", task.q());
				r0_2.k(manager, Collections.emptyMap());
				r0_2.c(manager, new ConnectionResult(8));
			} 
			if (r0_2.C(manager) != null) 
			{
				// Entries from C replace any with the same key, and c is called again with B.
				r0_2.z(manager).putAll(r0_2.C(manager));
				r0_2.c(manager, r0_2.B(manager));
            	}
			// With D null, E then F run; otherwise q is set false and D goes to G's b.
			if (r0_2.D(manager) == null) 
			{ 
				r0_2.E(manager);
				r0_2.F(manager);
        	} else  {
				r0_2.q(manager, false);
				r0_2.G(manager).b(r0_2.D(manager));
			} 
			r0_2.H(manager).signalAll();
		} finally {
			r0_2.l(manager).unlock();
		} 
	}
	
	private ConnectionlessCompleteListener(r0_2 manager) 
	{
    	this.manager = manager;
  	}

	public ConnectionlessCompleteListener(r0_2 manager, ConnectionlessMarker marker)
	{
		this(manager);
	}
}
