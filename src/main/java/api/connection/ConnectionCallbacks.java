/*
 * Connection listener that forwards each event to a p0_2 manager while holding the lock from
 * p0_2.k, released in finally even if a step throws.
 */
package api.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.p0_2;

/**
 * Connection Callbacks
 */
public final class ConnectionCallbacks implements ConnectionListener {

	private final p0_2 manager;

	private ConnectionCallbacks(p0_2 manager) 
	{
		this.manager = manager;
	}

	@Override
	public final void onConnected(@Nullable Bundle bundle) 
	{
		p0_2.k(manager).lock();
		try 
		{
			// The bundle is stored before the result is set to ConnectionResult.A and w runs.
			p0_2.r(manager, bundle);
			p0_2.b(manager, ConnectionResult.A);
			p0_2.w(manager);
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	@Override
	public final void onConnectionFailed(@NonNull ConnectionResult result) 
	{
		p0_2.k(manager).lock();
		try 
		{
			p0_2.b(manager, result);
			p0_2.w(manager);
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	@Override
	public final void onConnectionSuspended(int cause, boolean stop) 
	{
		p0_2.k(manager).lock();
		try 
		{
			// When y is false and z exists with l() true, t becomes true and A gets the cause;
			// otherwise t becomes false and q gets cause and stop.
			if (!p0_2.y(manager) && p0_2.z(manager) != null && p0_2.z(manager).l())
			{
				p0_2.t(manager, true);
				p0_2.A(manager).c(cause);
			} 
			else 
			{
				p0_2.t(manager, false);
				p0_2.q(manager, cause, stop);
			}
		} finally {
			p0_2.k(manager).unlock();
		}
	}

	/**
	 * The unlock task argument is ignored.
	 */
	public ConnectionCallbacks(p0_2 manager, ManagerUnlockTask unlockTask)
	{
		this(manager);
	}

}
