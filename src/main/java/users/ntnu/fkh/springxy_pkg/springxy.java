/*
 * Simulates a mass pulled sideways by a horizontal spring and, separately, hung from a vertical
 * spring under gravity, and feeds the results to an interactive view. The public fields are the
 * shared state that the solver, the view callbacks and the energy bookkeeping all read and write.
 * reset() restores the defaults and builds a fresh RK4 solver, initialize() puts the mass at its
 * rest positions and reloads the solver, step() advances x, vx, y, vy and t by one step of dt, and
 * update() recomputes spring lengths and energies. The _method_for_ callbacks supply view
 * properties and handle buttons and drags, wrapping each change in disableLoop/enableLoop.
 */
package users.ntnu.fkh.springxy_pkg;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class springxy extends AbstractModel {
	public springxySimulation _simulation = null;
	public springxyView _view = null;
	public springxy _model = this;

	/**
	 * One model step is taken per displayed frame.
	 */
	public int _getStepsPerDisplay() { return 1; } 

	public static String _getEjsModel() {
		return "users/ntnu/fkh/springxy.xml";
	}

	public static String _getModelDirectory() { return "users/ntnu/fkh/"; }

	public static java.util.Set<String> _getEjsResources() {
		return new java.util.HashSet<String>();
	}


	// ------------------------
	// Main
	// ------------------------

	static {ToolForData.setTool(new ToolForDataFull());} // Register the full data tool

	public static void main(String[] args) {
		String lookAndFeel = null ;
		boolean decorateWindows = true ;
		if(args!=null) {
			for(int i=0;i<args.length;i++) {
				if(args[i].equals("-_lookAndFeel") && i+1<args.length) {
					// Consumes the next argument as the value. As the last argument, the flag is
					// ignored.
					lookAndFeel= args[++i] ;
				}
				else if ( args[i].equals("-_decorateWindows")) {
					decorateWindows = true ;
				}
				else if ( args[i].equals("-_doNotDecorateWindows")) {
					decorateWindows = false ;
				}
			}
		}
		if(lookAndFeel!=null) {
			OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel) ;
		}
		ResourceLoader.addSearchPath( "users/ntnu/fkh/" ) ; 
		boolean _hasPathToLibrary = false;
		try {
			// The library path is set here only when the osp_ejs property exists; otherwise the
			// check below sets the same path anyway.
			if(System.getProperty("osp_ejs") != null) { Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); _hasPathToLibrary = true; }
		} catch(Exception exc) { _hasPathToLibrary = false; }
		// A missing or non-numeric screen property makes parseInt throw, which is swallowed, so
		// the default screen stays in use.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}
		if(_hasPathToLibrary == false) { Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/"); }
		new springxy(args);
	}

	public springxy() {
		this(null,null,null,null,null,false);
	}

	public springxy(String[] args) {
		this(null,null,null,null,args,true);
	}

	public springxy(String _name,java.awt.Frame _frame,java.net.URL _codebase,org.colos.ejs.library.LauncherApplet _applet,String[] _arguments,boolean _autostart) {
		__theArguments = _arguments;
		__theApplet    = _applet;
		java.text.NumberFormat _nf = java.text.NumberFormat.getInstance();
		if(_nf instanceof java.text.DecimalFormat) ((java.text.DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
		// The simulation constructor fills in _simulation and _view on this model and calls reset,
		// so the view already exists when it is fetched and cast on the next line.
		_simulation = new springxySimulation(this,_name,_frame,_codebase,_autostart);
		_view = (springxyView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}

	public View getView() { return _view; }

	public Simulation getSimulation() { return _simulation; }

	/**
	 * Reloads the solver from the current field values, so edits made while paused become the new
	 * starting state.
	 */
	public void _resetSolvers() { _ODEi_evolution1.resetSolver();  _external.resetIC(); }

	public String  _externalInitCommand(String command) { return null;  }

	public synchronized void _externalSetValues(boolean evenIfHidden, org.colos.ejs.library.external.ExternalApp external) {}

	public synchronized void _externalGetValues(boolean import_mode, org.colos.ejs.library.external.ExternalApp external) {}

	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);

	/**
	 * Derived defaults: range 50 gives xmin -25, xmax 25, ymin -5, ymax 5, size 2 and size2 1.
	 * These values are later in the declaration because they depend on earlier ones.
	 */
	public double  range=50., xmin=-range/2., xmax=range/2., ymin=-range/10., ymax=range/10., t=0., dt=.05, size=range/25., size2=size/2., stroke=2., pi=Math.PI, fcst=.2;
	public int  npt=200;
	/**
	 * With L0 = xmax = 25, both x = xmin+L and x0 = xmin+L0 come to 0, so the horizontal spring
	 * starts at its natural length.
	 */
	public double  psize=5., L0=xmax, L=L0, x=xmin+L, x0=xmin+L0, vx=0., k=2., m=1.;
	public boolean  drag=false;
	/**
	 * Defaults give y0 = 0, y = 0 - 1*10/2 = -5 (the hanging equilibrium) and Ly = -5 - 25 = -30,
	 * measured from the top anchor at xmax.
	 */
	public double  Ux=0., g=10., y0=xmax-L0, y=y0-m*g/k, vy=0., Ly=y-xmax, Uy=0., Umg=0., U=0., Kx=0., Ky;

	private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * ODE whose state array is ordered [x, vx, y, vy, t]; resetSolver, step and getRate must all
	 * use this same order.
	 */
	private class _ODE_evolution1 implements ODE {
		private RK4 __solver = null;
		private double[] __state = null;

		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}

		private void initArrays() {
			__state = new double[5];
		}

		void resetSolver() {
			int __idx__ = 0;
			__state[__idx__++] = x;
			__state[__idx__++] = vx;
			__state[__idx__++] = y;
			__state[__idx__++] = vy;
			__state[__idx__++] = t;
			// A new RK4 is created on each reset, so nothing carries over from the previous
			// integration.
			__solver = new RK4(this);
			__solver.initialize(dt);
		}

		void step() {
			// Picks up any change to dt made between steps.
			if(dt!= __solver.getStepSize()) __solver.setStepSize(dt);
			int __idx__ = 0;
			// Copies the fields into the state before each step, so positions changed by drags or
			// init are integrated from, not the solver's old values.
			__state[__idx__++] = x;
			__state[__idx__++] = vx;
			__state[__idx__++] = y;
			__state[__idx__++] = vy;
			__state[__idx__++] = t;
			__solver.step();
			__idx__ = 0;
			x = __state[__idx__++];
			vx = __state[__idx__++];
			y = __state[__idx__++];
			vy = __state[__idx__++];
			t = __state[__idx__++];
		}

		public double[] getState() { return __state; }

		/**
		 * Horizontal acceleration is Hooke's law about x0. Vertical acceleration adds -g, so it
		 * vanishes at y = y0 - m*g/k (-5 with defaults). The rate of t is 1, so t grows by dt per
		 * step.
		 */
		public void getRate(double[] __state_in,double[] __rate__) {
			int __idx__ = 0;
			double x = __state_in[__idx__++];
			double vx = __state_in[__idx__++];
			double y = __state_in[__idx__++];
			double vy = __state_in[__idx__++];
			double t = __state_in[__idx__++];
			__idx__ = 0;
			__rate__[__idx__++] = vx;
			__rate__[__idx__++] = ( -k*(x-x0) )/m;
			__rate__[__idx__++] = vy;
			__rate__[__idx__++] = ( -k*(y-y0) )/m-g;
			__rate__[__idx__++] = 1;
		}
	}

	/**
	 * Places the mass at rest at x0 and at the vertical equilibrium, then derives the spring
	 * lengths so the drawn springs match.
	 */
	public void _initialization1() {
		t = 0.;
		vx = 0.;
		x = x0;
		y = y0-m*g/k;
		vy = 0.;
		L = x-xmin;
		Ly = y-xmax;
	}

	public void _constraints1() {
		// While paused, L and Ly are left as the view set them during a drag. While playing, they
		// follow the integrated positions.
		if(_isPlaying()) {
			L = x-xmin;
			Ly = y-xmax;
		}
		// U holds only the vertical terms. At the default y = -5: Uy = 2*25/2 = 25, Umg =
		// 1*10*(-5) = -50, U = -25.
		Ux = k*(x-x0)*(x-x0)/2.;
		Uy = k*(y-y0)*(y-y0)/2.;
		Umg = m*g*(y-y0);
		U = Uy+Umg;
		Kx = m*vx*vx/2.;
		Ky = m*vy*vy/2.;
	}

	double dv;
	/**
	 * Rounds to two decimals, half away from zero, because the cast truncates toward zero after
	 * the ±0.5 offset. For example, 1.234 gives 123.9, then 123, then 1.23, and -1.237 gives
	 * -124.2, then -124, then -1.24.
	 */
	public double dvalue(double v) {
		if(v>0.) {
			dv = 0.5;
		} else {
			if(v<0.) {
				dv = -0.5;
			} else {
				dv = 0.;
			}
		}
		return (int) ((v*100.)+dv)/100.;
	}

	public void _method_for_resetButton_action() {
		// Pausing the loop around the reset keeps step() from running while the state is rebuilt.
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	public boolean _method_for_buttoninit_enabled() {
		return _isPaused();
	}

	public void _method_for_buttoninit_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	public void _method_for_playPauseButton_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	public void _method_for_playPauseButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	public double _method_for_shape_y() {
		return 0.;
	}

	public double _method_for_spring_y() {
		return 0.;
	}

	public double _method_for_spring_sizeY() {
		return 0.;
	}

	public boolean _method_for_spring_enabledSize() {
		return _isPaused();
	}

	public void _method_for_spring_pressAction() {
		_simulation.disableLoop();
		drag = true;
		_simulation.enableLoop();
	}

	public void _method_for_spring_dragAction() {
		_simulation.disableLoop();
		// The view has changed L during the drag; the mass position follows as the left end xmin
		// plus that length.
		x = xmin+L;
		_simulation.enableLoop();
	}

	public void _method_for_spring_releaseAction() {
		_simulation.disableLoop();
		drag = false;
		// Releasing a dragged spring starts the motion from the dragged position.
		_play();
		_simulation.enableLoop();
	}

	public double _method_for_arrowFs_y() {
		return 0.;
	}

	public double _method_for_arrowFs_sizeX() {
		// The spring force is drawn as -k(x-x0); the external-force arrow below has the same size
		// but the opposite sign.
		return -k*(x-x0);
	}

	public double _method_for_arrowFs_sizeY() {
		return 0.;
	}

	public boolean _method_for_arrowFs_visible() {
		// Hidden at the natural length, where the spring force is zero.
		return x!=x0;
	}

	public double _method_for_arrowFs_lineWidth() {
		return stroke*2.;
	}

	public double _method_for_arrowFext_y() {
		return 0.;
	}

	public double _method_for_arrowFext_sizeX() {
		return k*(x-x0);
	}

	public double _method_for_arrowFext_lineWidth() {
		return stroke*2.;
	}

	public double _method_for_text_x() {
		// Places the label at the tip of the external-force arrow, which starts at x and has
		// length k(x-x0).
		return x+k*(x-x0);
	}

	public double _method_for_text3_y() {
		return size*1.5;
	}

	public boolean _method_for_arrowvx_visible() {
		return _isPlaying();
	}

	public double _method_for_plottingPanel_minimumY() {
		// The force axis spans k*xmin to k*xmax, which is -50 to 50 with defaults.
		return k*xmin;
	}

	public double _method_for_plottingPanel_maximumY() {
		return k*xmax;
	}

	public double _method_for_trace_x() {
		return x-x0;
	}

	public double _method_for_trace_y() {
		return -k*(x-x0);
	}

	public double _method_for_shape2_x() {
		return x-x0;
	}

	public double _method_for_shape2_y() {
		return -k*(x-x0);
	}

	public double _method_for_traceU_x() {
		return x-x0;
	}

	public double _method_for_shapeUx_x() {
		return x-x0;
	}

	public double _method_for_traceKx_x() {
		return x-x0;
	}

	public double _method_for_shape11_x() {
		return x-x0;
	}

	public double _method_for_plottingPanel2_minimumY() {
		return k*xmin;
	}

	public double _method_for_plottingPanel2_maximumY() {
		return k*xmax;
	}

	public double _method_for_traceFy_x() {
		return y-y0;
	}

	public double _method_for_traceFy_y() {
		// Net vertical force from spring and gravity; it is zero at the equilibrium y0 - m*g/k.
		return -k*(y-y0)-m*g;
	}

	public double _method_for_shape4_x() {
		return y-y0;
	}

	public double _method_for_shape4_y() {
		return -k*(y-y0)-m*g;
	}

	public double _method_for_traceUy_x() {
		return y-y0;
	}

	public double _method_for_shape9_x() {
		return y-y0;
	}

	public double _method_for_shape9_y() {
		return Umg+Uy;
	}

	public double _method_for_shape8_x() {
		return y-y0;
	}

	public double _method_for_shape5_x() {
		return y-y0;
	}

	public double _method_for_traceUmg_x() {
		return y-y0;
	}

	public double _method_for_traceU2_x() {
		return y-y0;
	}

	public double _method_for_traceU2_y() {
		return (Uy+Umg);
	}

	public double _method_for_textUmg_x() {
		return y-y0;
	}

	public double _method_for_textUk_x() {
		return y-y0;
	}

	public double _method_for_trace2_x() {
		return y-y0;
	}

	public double _method_for_shape10_x() {
		return y-y0;
	}

	public double _method_for_shape3_x() {
		return 0.;
	}

	public boolean _method_for_shape3_visible() {
		return m>0.;
	}

	public double _method_for_spring2_x() {
		return 0.;
	}

	public double _method_for_spring2_sizeX() {
		return 0.;
	}

	public boolean _method_for_spring2_enabledSize() {
		return _isPaused();
	}

	public void _method_for_spring2_pressAction() {
		_simulation.disableLoop();
		drag = true;
		_simulation.enableLoop();
	}

	public void _method_for_spring2_dragAction() {
		_simulation.disableLoop();
		// Vertical position is measured down from the top anchor at xmax. The default Ly = -30
		// gives y = 25 - 30 = -5.
		y = xmax+Ly;
		_simulation.enableLoop();
	}

	public void _method_for_spring2_releaseAction() {
		_simulation.disableLoop();
		drag = false;
		_play();
		_simulation.enableLoop();
	}

	public double _method_for_arrowFsy_sizeY() {
		return -k*(y-y0);
	}

	public boolean _method_for_arrowFsy_visible() {
		return y!=y0;
	}

	public double _method_for_arrowFsy_lineWidth() {
		return stroke*2.;
	}

	public double _method_for_arrowFexty_sizeY() {
		// Sized to balance spring plus weight, so it is the negative of the net force shown in the
		// plot.
		return k*(y-y0)+m*g;
	}

	public double _method_for_arrowFexty_lineWidth() {
		return stroke*2.;
	}

	public double _method_for_text2_y() {
		return y+k*(y-y0)+m*g;
	}

	public double _method_for_text4_x() {
		return size*1.5;
	}

	public boolean _method_for_arrowVy_visible() {
		return _isPlaying();
	}

	public double _method_for_segment2_x() {
		return -size;
	}

	public double _method_for_segment2_y() {
		// Marks the equilibrium height, -5 with defaults.
		return y0-m*g/k;
	}

	public double _method_for_segment2_sizeX() {
		return 2.*size;
	}

	/**
	 * Resets values in dependency order, as the field initializers do. The solver is created last
	 * because its constructor copies the just-reset x, vx, y, vy and t.
	 */
	synchronized public void reset() {
		range = 50.;
		xmin = -range/2.;
		xmax = range/2.;
		ymin = -range/10.;
		ymax = range/10.;
		t = 0.;
		dt = .05;
		size = range/25.;
		size2 = size/2.;
		stroke = 2.;
		pi = Math.PI;
		fcst = .2;
		npt = 200;
		psize = 5.;
		L0 = xmax;
		L = L0;
		x = xmin+L;
		x0 = xmin+L0;
		vx = 0.;
		k = 2.;
		m = 1.;
		drag = false;
		Ux = 0.;
		g = 10.;
		y0 = xmax-L0;
		y = y0-m*g/k;
		vy = 0.;
		Ly = y-xmax;
		Uy = 0.;
		Umg = 0.;
		U = 0.;
		Kx = 0.;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	synchronized public void initialize() {
		// Positions must be set before _resetSolvers copies them into the solver.
		_initialization1();
		_resetSolvers();
	}

	synchronized public void step() {
		_ODEi_evolution1.step();
	}

	synchronized public void update() {
		// Refreshes lengths and energies from the latest state for the view.
		_constraints1();
	}

	public void _freeMemory() {
		// After this the model cannot step until reset() creates a new solver.
		_ODEi_evolution1 = null;
		System.gc();
	}

}
