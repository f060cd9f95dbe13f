/*
 * Manager task whose execute step passes null to the a method of the q object reached through
 * n_2.a(owner).
 */
package api.connection;

import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.t_2;

/**
 * Connect Callback
 */
public final class ConnectCallback extends ManagerStateTask 
{
	private final n_2 owner;

	public ConnectCallback(n_2 owner, t_2 callback) 
	{
		// ManagerStateTask keeps the callback; only the owner is stored here.
		super(callback);
		this.owner = owner;
	}

	@Override
	public final void execute() 
	{
		n_2.a(owner).q.a(null);
	}  
}
